package com.syladex.wuyeyun.server;

/** Part of the backend stand-in (see FakeServer): home badges, messages and contacts. */
class MessageMethods {

    static void register(FakeServer s) {
    }
}
