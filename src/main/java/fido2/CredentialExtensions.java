/*
 * Bundles twelve extension inputs, one typed object each from AppIdExtension to
 * HmacSecretExtension, for a credential creation request; its Parcelable CREATOR comes from the
 * shared ParcelCreators class.
 */
package fido2;

import android.os.Parcelable;

import app.parcel.ParcelCreators;

public final class CredentialExtensions {

    public static final Parcelable.Creator<CredentialExtensions> CREATOR = new ParcelCreators(27);

    public CredentialExtensions(AppIdExtension appId, CableExtension cable, UvmExtension uvm, MultiAssertionExtension multiAssertion, SessionIdExtension sessionId, SilentVerificationExtension silentVerification, DevicePublicKeyExtension devicePublicKey, TunnelServerIdExtension tunnelServerId, ThirdPartyPaymentExtension thirdPartyPayment, PrfExtension prf, TxAuthSimpleExtension txAuthSimple, HmacSecretExtension hmacSecret) {
    }
}
