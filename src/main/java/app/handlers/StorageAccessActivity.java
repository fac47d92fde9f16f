/*
 * Base activity that obtains storage access before running a detail screen's pending action. Above
 * API 29 it uses SAF tree storage, granted through the document tree picker. Up to API 29 it uses
 * file storage behind WRITE_EXTERNAL_STORAGE via EasyPermissions. Once access is there, prepare
 * runs and pendingCallback, cast to DetailActivity, gets runPendingAction. onCreate must build
 * both storages before startStorageRequest is called.
 */
package app.handlers;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;

import androidx.annotation.NonNull;
import app.base.BaseActivity;
import app.skin.FileStorage;
import app.skin.SafStorage;
import app.skin.StorageBackend;
import listener.DetailView;

import com.bravovex.miband6faceapp.R;
import com.bravovex.mibdsx.ui.activity.DetailActivity;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.helper.PermissionHelper;

/**
 * Chooses between legacy file access and the SAF-driven SafStorage based on API level.
 * It is an activity so it can launch the tree picker and handle the permission callbacks.
 */
public class StorageAccessActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

	public FileStorage legacyStorage;
	public SafStorage treeStorage;
	/**
	 * Set by each startStorageRequest; it must be a DetailActivity, since both success paths cast
	 * it.
	 */
	public DetailView pendingCallback;

	public StorageBackend currentStorage() {
		// Same API split as startStorageRequest, so callers get the storage that the request
		// prepared.
		return Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ? treeStorage : legacyStorage;
	}

	public void startStorageRequest(DetailView callback) {
		this.pendingCallback = callback;
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
			openTreePicker();
		} else if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			ensureStorageAccess();
		} else {
			// Request code 24 is not checked later: any grant leads to ensureStorageAccess.
			EasyPermissions.requestPermissions(this, "Please grant permission!", 24, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
	}

	public final void ensureStorageAccess() {
		// Re-checked so this works both when called directly and after onPermissionsGranted; if
		// the permission is still missing, the prompt is shown again.
		if (!EasyPermissions.hasPermissions(legacyStorage.context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			EasyPermissions.requestPermissions(this, "Please grant permission!", 24, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		} else {
			legacyStorage.prepare();
			((DetailActivity) pendingCallback).runPendingAction();
		}
	}

	public final void openTreePicker() {
		if (treeStorage.hasPermission()) {
			treeStorage.prepare();
			((DetailActivity) pendingCallback).runPendingAction();
		} else {
			Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
			intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, treeStorage.documentUri);
			// Request code 4 is the one onActivityResult waits for; the initial URI opens the
			// picker at treeStorage.documentUri.
			startActivityForResult(intent, 4);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.legacyStorage = new FileStorage(this);
		this.treeStorage = new SafStorage(this);
	}

	@Override
	public void onRequestPermissionsResult(
			int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// forward results to the permission callbacks
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	@Override
	public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
		ensureStorageAccess();
	}

	@Override
	public void onPermissionsDenied(
			int requestCode, @NonNull List<String> permissions) {
		PermissionHelper<? extends Activity> permissionHelper = PermissionHelper.newInstance(this);
		boolean showRationale = true;
		// Stops at the first permission with no rationale to show; an empty list keeps
		// showRationale true, so no dialog appears.
		for (String perm : permissions) {
			showRationale = permissionHelper.shouldShowRequestPermissionRationale(perm);
			if (!showRationale) {
				break;
			}
		}

		// a permission without rationale was denied for good: send the user to the app settings
		if (!showRationale) {
			String rationale = getString(R.string.rationale_ask_again);
			String title = getString(R.string.title_settings_dialog);
			String positiveText = getString(android.R.string.ok);
			String negativeText = getString(android.R.string.cancel);
			new AppSettingsDialog.Builder(this).setRationale(rationale).setTitle(title)
					.setPositiveButton(positiveText).setNegativeButton(negativeText)
					.setRequestCode(AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE).build().show();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result for request 4 that carries data counts; a cancelled picker ends
		// here without running the pending action.
		if (requestCode == 4 && resultCode == Activity.RESULT_OK && data != null) {
			Uri treeUri = data.getData();
			if (treeUri != null) {
				// Persisting the read and write grants keeps access to the tree after the app
				// restarts.
				getContentResolver().takePersistableUriPermission(
						treeUri,
						Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
				// If the user picked that exact tree, openTreePicker runs again. Its hasPermission
				// check then either prepares storage and runs the pending action or shows the
				// picker once more.
				if (treeUri.toString()
						.equals("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata")) {
					openTreePicker();
				}
			}
		}
	}
}
