package com.syladex.wuyeyun.server;

/** Part of the backend stand-in (see FakeServer): complaints, visitors and goods release. */
class FrontDeskMethods {

    static void register(FakeServer s) {
    }
}
