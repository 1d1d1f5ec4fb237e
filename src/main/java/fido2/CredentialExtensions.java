package fido2;

import android.os.Parcelable;

import app.parcel.ParcelCreators;

public final class CredentialExtensions {

    public static final Parcelable.Creator<CredentialExtensions> CREATOR = new ParcelCreators(27);

    private final AppIdExtension appId;
    private final CableExtension cable;
    private final UvmExtension uvm;
    private final MultiAssertionExtension multiAssertion;
    private final SessionIdExtension sessionId;
    private final SilentVerificationExtension silentVerification;
    private final DevicePublicKeyExtension devicePublicKey;
    private final TunnelServerIdExtension tunnelServerId;
    private final ThirdPartyPaymentExtension thirdPartyPayment;
    private final PrfExtension prf;
    private final TxAuthSimpleExtension txAuthSimple;
    private final HmacSecretExtension hmacSecret;

    public CredentialExtensions(AppIdExtension appId, CableExtension cable, UvmExtension uvm, MultiAssertionExtension multiAssertion, SessionIdExtension sessionId, SilentVerificationExtension silentVerification, DevicePublicKeyExtension devicePublicKey, TunnelServerIdExtension tunnelServerId, ThirdPartyPaymentExtension thirdPartyPayment, PrfExtension prf, TxAuthSimpleExtension txAuthSimple, HmacSecretExtension hmacSecret) {
        this.appId = appId;
        this.cable = cable;
        this.uvm = uvm;
        this.multiAssertion = multiAssertion;
        this.sessionId = sessionId;
        this.silentVerification = silentVerification;
        this.devicePublicKey = devicePublicKey;
        this.tunnelServerId = tunnelServerId;
        this.thirdPartyPayment = thirdPartyPayment;
        this.prf = prf;
        this.txAuthSimple = txAuthSimple;
        this.hmacSecret = hmacSecret;
    }
}
