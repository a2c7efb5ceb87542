/*
 * Runnable that first closes the download progress dialog and then calls installApk with the
 * owner's fileName.
 */
package com.dorlalia.activity_common;

final class VersionInstallRunnable implements Runnable {

    final VersionChangeActivity owner;

    VersionInstallRunnable(final VersionChangeActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.progressDialog.cancel();
        owner.installApk(owner.fileName);
    }
}
