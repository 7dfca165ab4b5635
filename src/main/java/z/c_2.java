/*
 * Keeps a context and URI, hands the parent to the superclass, and returns b_2.b of them.
 */
package z;

import android.content.Context;
import android.net.Uri;

class c_2 extends a_2 {
    private Context b;
    private Uri c;

    c_2(a_2 parent, Context context, Uri uri) {
        super(parent);
        this.b = context;
        this.c = uri;
    }

    @Override
    public String b() {
        return b_2.b(b, c);
    }
}
