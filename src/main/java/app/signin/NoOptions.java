package app.signin;

import a5.m_2;

import java.util.Arrays;

public final class NoOptions implements y4.a_2.c_2 {

    public static final NoOptions INSTANCE = new NoOptions();

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NoOptions)) {
            return false;
        }
        NoOptions noOptions = (NoOptions) obj;
        noOptions.getClass();
        return m_2.a(null, null) && m_2.a(null, null) && m_2.a(null, null) && m_2.a(null, null) && m_2.a(null, null);
    }
}
