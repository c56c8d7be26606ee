package com.syladex.wuyeyun.server;

/** Part of the backend stand-in (see FakeServer): equipment and meter reading. */
class EquipmentMethods {

    static void register(FakeServer s) {
    }
}
