package com.syladex.wuyeyun.server;

/** Part of the backend stand-in (see FakeServer): tasks. */
class TaskMethods {

    static void register(FakeServer s) {
    }
}
