package com.syladex.wuyeyun.server;

/** Part of the backend stand-in (see FakeServer): patrol plans and scheduled maintenance. */
class PatrolMethods {

    static void register(FakeServer s) {
    }
}
