/*
 * Async function that gets a yz from the d00 for each input and gives it two callbacks. The first
 * is an m00 built from this object, the instance, the input and a new za0. The second is a db0
 * built from the instance and that za0. The za0 is returned as the l52 without waiting.
 */
package com.google.android.gms.internal.ads;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class o00
    implements q42
{

    public final i00 a;
    public final String d;
    public final j00 b;
    public final d00 c;

    public o00(d00 node, String s, j00 node1, i00 node2)
    {
        c = node;
        d = s;
        b = node1;
        a = node2;
    }

    @Override
    public final l52 d(Object obj)
    {
        return a(obj);
    }

    public final l52 a(Object obj)
    {
        za0 result = new za0();
        yz instance = c.a();
        instance.e(new m00(this, instance, obj, result), new db0(instance, result));
        return result;
    }
}
