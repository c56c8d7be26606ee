package com.syladex.wuyeyun.server;

/** Part of the backend stand-in (see FakeServer): OA approvals. */
class OaMethods {

    static void register(FakeServer s) {
    }
}
