// Stand-in for Facebook Audience Network's MediaView (a parameter type only).
package com.facebook.ads;

public class MediaView {
}
