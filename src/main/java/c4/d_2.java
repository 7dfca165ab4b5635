package c4;

import b4.k0_2;
import b4.o1_2;

import s3.g_2;

public abstract class d_2 extends o1_2 implements k0_2 {
    /**
     * Private, so subclasses must go through the public constructor below.
     */
    private d_2() {
    }

    public d_2(g_2 marker) {
        this();
    }
}
