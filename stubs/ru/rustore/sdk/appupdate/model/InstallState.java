/* Stand-in for the RuStore SDK's InstallState: an update's install status and error code, as the store app broadcasts them. */
package ru.rustore.sdk.appupdate.model;

import android.os.Bundle;

import java.util.Objects;

public final class InstallState {
    private final int installStatus;
    private final int installErrorCode;

    private InstallState(int installStatus, int installErrorCode) {
        this.installStatus = installStatus;
        this.installErrorCode = installErrorCode;
    }

    public static InstallState of(Bundle extras) {
        return new InstallState(extras.getInt("installStatus"), extras.getInt("installErrorCode"));
    }

    public int getInstallStatus() {
        return installStatus;
    }

    public int getInstallErrorCode() {
        return installErrorCode;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof InstallState && ((InstallState) o).installStatus == installStatus
                && ((InstallState) o).installErrorCode == installErrorCode;
    }

    @Override
    public int hashCode() {
        return Objects.hash(installStatus, installErrorCode);
    }
}
