package com.syladex.wuyeyun.server;

/** Part of the backend stand-in (see FakeServer): repairs. */
class RepairMethods {

    static void register(FakeServer s) {
    }
}
