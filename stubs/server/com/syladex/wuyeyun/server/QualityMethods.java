package com.syladex.wuyeyun.server;

/** Part of the backend stand-in (see FakeServer): quality inspection and rectification. */
class QualityMethods {

    static void register(FakeServer s) {
    }
}
