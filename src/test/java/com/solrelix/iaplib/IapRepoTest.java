package com.solrelix.iaplib;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Upgrade: the app starts unpaid, and a saved purchase type is what a new start reads back. */
@RunWith(RobolectricTestRunner.class)
public class IapRepoTest {

  @Test
  public void freshInstallIsUnpaidAndASavedPurchaseIsReadBack() {
    Context context = RuntimeEnvironment.getApplication();
    // A fresh install reads false, which means unpaid.
    assertFalse(new IapRepo(context).isDefaultPurchaseType());

    // The value is saved through one instance and read through another, so it lives in storage
    // rather than in the object.
    new IapRepo(context).savePurchaseType(1);

    assertTrue(new IapRepo(context).isDefaultPurchaseType());
  }
}
