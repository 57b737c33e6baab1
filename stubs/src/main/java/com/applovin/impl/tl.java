// Stand-in for an obfuscated AppLovin SDK internal type (a native-ad model), used only in casts by the
// library code R8 merged into PurchaseAndQueryHandler.
package com.applovin.impl;

public class tl {
}
