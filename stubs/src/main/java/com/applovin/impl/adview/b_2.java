// Stand-in for an obfuscated AppLovin SDK internal ad-view type (a cast type only).
package com.applovin.impl.adview;

public class b_2 {
}
