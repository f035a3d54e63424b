/*
 * Callback interface whose implementers receive onAdDismis or onAdFailded; it declares no other
 * members.
 */
package com.briredex.iossoftware.adutils;

public interface OnIntersitialAdListener {
  void onAdDismis();
  void onAdFailded();
}
