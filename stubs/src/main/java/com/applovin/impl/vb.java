// Stand-in for an obfuscated AppLovin SDK internal: only its callback interface b_2 is used.
package com.applovin.impl;

public class vb {
    public interface b_2 {
        void a(Object value);
    }
}
