package com.galvera.Galvera.view.videoplayer.a;

final class n$3 implements Runnable {
    final n a;

    n$3(n header) {
        a = header;
    }

    public void run() {
        a.e_3.d();
    }
}
