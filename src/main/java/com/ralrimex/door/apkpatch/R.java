package com.ralrimex.door.apkpatch;

public final class R {
    private R() {
    }
}
