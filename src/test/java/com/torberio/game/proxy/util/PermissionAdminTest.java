/*
 * Checks under Robolectric that PermissionAdmin.hasSelfPermission answers false before any grant,
 * then true for INTERNET but false for CAMERA once the shadow application grants both.
 */
package com.torberio.game.proxy.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionAdminTest {

	@Test
	public void grantedOnlyWhenRequestedAndGranted() {
		Application app = RuntimeEnvironment.getApplication();
		assertFalse(PermissionAdmin.hasSelfPermission(app, Manifest.permission.INTERNET));
		shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.CAMERA);
		assertTrue(PermissionAdmin.hasSelfPermission(app, Manifest.permission.INTERNET));
		// A grant through the shadow alone must not be enough for CAMERA to count.
		assertFalse(PermissionAdmin.hasSelfPermission(app, Manifest.permission.CAMERA));
	}

}
