package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.google.android.gms.fido.common.Transport;

import java.util.ArrayList;

import bytes.ImmutableBytes;
import fido.TransportParseException;
import fido2.AppIdExtension;
import fido2.AssertionResponse;
import fido2.AttachmentParseException;
import fido2.AttestationPreference;
import fido2.AttestationPreferenceParseException;
import fido2.AttestationResponse;
import fido2.AuthenticatorAttachment;
import fido2.AuthenticatorSelection;
import fido2.BindingStatus;
import fido2.BindingStatusParseException;
import fido2.CableExtension;
import fido2.CredPropsOutput;
import fido2.CredentialCreationOptions;
import fido2.CredentialDescriptor;
import fido2.CredentialExtensions;
import fido2.CredentialParameters;
import fido2.CredentialResult;
import fido2.CredentialType;
import fido2.CredentialTypeParseException;
import fido2.DevicePublicKeyExtension;
import fido2.DevicePublicKeyOutput;
import fido2.ErrorResponse;
import fido2.ExtensionOutputs;
import fido2.HmacSecretExtension;
import fido2.MultiAssertionExtension;
import fido2.PrfExtension;
import fido2.PrfOutput;
import fido2.RelyingPartyEntity;
import fido2.ResidentKeyPolicy;
import fido2.ResidentKeyPolicyParseException;
import fido2.SessionIdExtension;
import fido2.SilentVerificationExtension;
import fido2.ThirdPartyPaymentExtension;
import fido2.TokenBindingInfo;
import fido2.TunnelServerIdExtension;
import fido2.TxAuthSimpleExtension;
import fido2.UserEntity;
import fido2.UserVerificationPolicy;
import fido2.UserVerificationPolicyParseException;
import fido2.UvmEntryList;
import fido2.UvmExtension;
import fido2.UvmRecord;
import safeparcel.ParcelFieldReader;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ParcelCreators implements Parcelable.Creator {

    public final int kind;

    public ParcelCreators(int kind) {
        this.kind = kind;
    }

    @Override public final Object createFromParcel(Parcel parcel) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                CheckableSavedState state = new CheckableSavedState(parcel);
                state.checked = parcel.readByte() != 0;
                return state;
            }

            case 1: {
                String value = parcel.readString();
                try {
                    return Transport.a(value);
                } catch (TransportParseException e) {
                    throw new RuntimeException(e);
                }
            }

            case 2: {
                String value = parcel.readString();
                try {
                    return AuthenticatorAttachment.a(value);
                } catch (AttachmentParseException e) {
                    throw new RuntimeException(e);
                }
            }

            case 3: {
                int end = ParcelFieldReader.validateHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        ParcelFieldReader.skipField(parcel, header);
                    } else {
                        flag = ParcelFieldReader.readBoolean(parcel, header);
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new MultiAssertionExtension(flag);
            }

            case 4: {
                int end = ParcelFieldReader.validateHeader(parcel);
                long value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        ParcelFieldReader.skipField(parcel, header);
                    } else {
                        value = ParcelFieldReader.readLong(parcel, header);
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new SessionIdExtension(value);
            }

            case 5: {
                int end = ParcelFieldReader.validateHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        ParcelFieldReader.skipField(parcel, header);
                    } else {
                        flag = ParcelFieldReader.readBoolean(parcel, header);
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new SilentVerificationExtension(flag);
            }

            case 6: {
                int end = ParcelFieldReader.validateHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        ParcelFieldReader.skipField(parcel, header);
                    } else {
                        flag = ParcelFieldReader.readBoolean(parcel, header);
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new ThirdPartyPaymentExtension(flag);
            }

            case 7: {
                int end = ParcelFieldReader.validateHeader(parcel);
                String value = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        ParcelFieldReader.skipField(parcel, header);
                    } else {
                        value = ParcelFieldReader.readString(parcel, header);
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new TunnelServerIdExtension(value);
            }

            case 8: {
                int end = ParcelFieldReader.validateHeader(parcel);
                ImmutableBytes first = null;
                ImmutableBytes second = null;
                ImmutableBytes third = null;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != '\u0001') {
                        if (field != '\u0002') {
                            if (field != '\u0003') {
                                if (field != '\u0004') {
                                    ParcelFieldReader.skipField(parcel, header);
                                } else {
                                    number = ParcelFieldReader.readInt(parcel, header);
                                }
                            } else {
                                byte[] bytes = ParcelFieldReader.readByteArray(parcel, header);
                                third = bytes == null ? null : ImmutableBytes.copyFrom(bytes.length, bytes);
                            }
                        } else {
                            byte[] bytes = ParcelFieldReader.readByteArray(parcel, header);
                            second = bytes == null ? null : ImmutableBytes.copyFrom(bytes.length, bytes);
                        }
                    } else {
                        byte[] bytes = ParcelFieldReader.readByteArray(parcel, header);
                        first = bytes == null ? null : ImmutableBytes.copyFrom(bytes.length, bytes);
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new HmacSecretExtension(first, second, third, number);
            }

            case 9: {
                int end = ParcelFieldReader.validateHeader(parcel);
                byte[][] values = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        ParcelFieldReader.skipField(parcel, header);
                    } else {
                        int size = ParcelFieldReader.readSize(parcel, header);
                        int start = parcel.dataPosition();
                        if (size != 0) {
                            int count = parcel.readInt();
                            byte[][] read = new byte[count][];
                            for (int index = 0; index < count; index++) {
                                read[index] = parcel.createByteArray();
                            }
                            parcel.setDataPosition(start + size);
                            values = read;
                        } else {
                            // An empty field drops what was read before
                            values = null;
                        }
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new PrfExtension(values);
            }

            case 10: {
                int end = ParcelFieldReader.validateHeader(parcel);
                RelyingPartyEntity relyingParty = null;
                UserEntity user = null;
                byte[] challenge = null;
                ArrayList parameters = null;
                Double timeout = null;
                ArrayList excluded = null;
                AuthenticatorSelection selection = null;
                Integer requestId = null;
                TokenBindingInfo tokenBinding = null;
                String attestation = null;
                CredentialExtensions extensions = null;
                String json = null;
                ResultReceiver resultReceiver = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            relyingParty = (RelyingPartyEntity) ParcelFieldReader.readParcelable(parcel, header, RelyingPartyEntity.CREATOR);
                            break;
                        case '\u0003':
                            user = (UserEntity) ParcelFieldReader.readParcelable(parcel, header, UserEntity.CREATOR);
                            break;
                        case '\u0004':
                            challenge = ParcelFieldReader.readByteArray(parcel, header);
                            break;
                        case '\u0005':
                            parameters = ParcelFieldReader.readTypedList(parcel, header, CredentialParameters.CREATOR);
                            break;
                        case '\u0006':
                            int size = ParcelFieldReader.readSize(parcel, header);
                            if (size != 0) {
                                ParcelFieldReader.checkSize(parcel, size, 8);
                                timeout = Double.valueOf(parcel.readDouble());
                                break;
                            } else {
                                timeout = null;
                                break;
                            }
                        case '\u0007':
                            excluded = ParcelFieldReader.readTypedList(parcel, header, CredentialDescriptor.CREATOR);
                            break;
                        case '\b':
                            selection = (AuthenticatorSelection) ParcelFieldReader.readParcelable(parcel, header, AuthenticatorSelection.CREATOR);
                            break;
                        case '\t':
                            requestId = ParcelFieldReader.readIntegerObject(parcel, header);
                            break;
                        case '\n':
                            tokenBinding = (TokenBindingInfo) ParcelFieldReader.readParcelable(parcel, header, TokenBindingInfo.CREATOR);
                            break;
                        case '\u000b':
                            attestation = ParcelFieldReader.readString(parcel, header);
                            break;
                        case '\f':
                            extensions = (CredentialExtensions) ParcelFieldReader.readParcelable(parcel, header, CredentialExtensions.CREATOR);
                            break;
                        case '\r':
                            json = ParcelFieldReader.readString(parcel, header);
                            break;
                        case '\u000e':
                            resultReceiver = (ResultReceiver) ParcelFieldReader.readParcelable(parcel, header, ResultReceiver.CREATOR);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new CredentialCreationOptions(relyingParty, user, challenge, parameters, timeout, excluded, selection, requestId, tokenBinding, attestation, extensions, json, resultReceiver);
            }

            case 11: {
                int end = ParcelFieldReader.validateHeader(parcel);
                String id = null;
                String type = null;
                byte[] rawId = null;
                AttestationResponse attestationResponse = null;
                AssertionResponse assertionResponse = null;
                ErrorResponse errorResponse = null;
                ExtensionOutputs extensionOutputs = null;
                String attachment = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            id = ParcelFieldReader.readString(parcel, header);
                            break;
                        case '\u0002':
                            type = ParcelFieldReader.readString(parcel, header);
                            break;
                        case '\u0003':
                            rawId = ParcelFieldReader.readByteArray(parcel, header);
                            break;
                        case '\u0004':
                            attestationResponse = (AttestationResponse) ParcelFieldReader.readParcelable(parcel, header, AttestationResponse.CREATOR);
                            break;
                        case '\u0005':
                            assertionResponse = (AssertionResponse) ParcelFieldReader.readParcelable(parcel, header, AssertionResponse.CREATOR);
                            break;
                        case '\u0006':
                            errorResponse = (ErrorResponse) ParcelFieldReader.readParcelable(parcel, header, ErrorResponse.CREATOR);
                            break;
                        case '\u0007':
                            extensionOutputs = (ExtensionOutputs) ParcelFieldReader.readParcelable(parcel, header, ExtensionOutputs.CREATOR);
                            break;
                        case '\b':
                            attachment = ParcelFieldReader.readString(parcel, header);
                            break;
                        case '\t':
                            // Read and ignored
                            ParcelFieldReader.readString(parcel, header);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new CredentialResult(id, type, rawId, attestationResponse, assertionResponse, errorResponse, extensionOutputs, attachment);
            }

            case 12: {
                int end = ParcelFieldReader.validateHeader(parcel);
                String type = null;
                byte[] id = null;
                ArrayList transports = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != '\u0002') {
                        if (field != '\u0003') {
                            if (field != '\u0004') {
                                ParcelFieldReader.skipField(parcel, header);
                            } else {
                                transports = ParcelFieldReader.readTypedList(parcel, header, Transport.CREATOR);
                            }
                        } else {
                            id = ParcelFieldReader.readByteArray(parcel, header);
                        }
                    } else {
                        type = ParcelFieldReader.readString(parcel, header);
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new CredentialDescriptor(type, id, transports);
            }

            case 13: {
                int end = ParcelFieldReader.validateHeader(parcel);
                String type = null;
                Integer algorithm = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != '\u0002') {
                        if (field != '\u0003') {
                            ParcelFieldReader.skipField(parcel, header);
                        } else {
                            algorithm = ParcelFieldReader.readIntegerObject(parcel, header);
                        }
                    } else {
                        type = ParcelFieldReader.readString(parcel, header);
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new CredentialParameters(type, algorithm);
            }

            case 14: {
                int end = ParcelFieldReader.validateHeader(parcel);
                String first = null;
                String second = null;
                String third = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != '\u0002') {
                        if (field != '\u0003') {
                            if (field != '\u0004') {
                                ParcelFieldReader.skipField(parcel, header);
                            } else {
                                third = ParcelFieldReader.readString(parcel, header);
                            }
                        } else {
                            second = ParcelFieldReader.readString(parcel, header);
                        }
                    } else {
                        first = ParcelFieldReader.readString(parcel, header);
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new RelyingPartyEntity(first, second, third);
            }

            case 15: {
                String value = parcel.readString();
                try {
                    return AttestationPreference.a(value);
                } catch (AttestationPreferenceParseException e) {
                    throw new RuntimeException(e);
                }
            }

            case 16: {
                int end = ParcelFieldReader.validateHeader(parcel);
                String first = null;
                String second = null;
                byte[] id = null;
                String third = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != '\u0002') {
                        if (field != '\u0003') {
                            if (field != '\u0004') {
                                if (field != '\u0005') {
                                    ParcelFieldReader.skipField(parcel, header);
                                } else {
                                    third = ParcelFieldReader.readString(parcel, header);
                                }
                            } else {
                                second = ParcelFieldReader.readString(parcel, header);
                            }
                        } else {
                            first = ParcelFieldReader.readString(parcel, header);
                        }
                    } else {
                        id = ParcelFieldReader.readByteArray(parcel, header);
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new UserEntity(first, second, third, id);
            }

            case 17: {
                String value = parcel.readString();
                try {
                    return CredentialType.a(value == null ? "" : value);
                } catch (CredentialTypeParseException e) {
                    throw new RuntimeException(e);
                }
            }

            case 18: {
                int end = ParcelFieldReader.validateHeader(parcel);
                String value = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        ParcelFieldReader.skipField(parcel, header);
                    } else {
                        value = ParcelFieldReader.readString(parcel, header);
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new TxAuthSimpleExtension(value);
            }

            case 19: {
                String value = parcel.readString();
                try {
                    return ResidentKeyPolicy.a(value);
                } catch (ResidentKeyPolicyParseException e) {
                    throw new RuntimeException(e);
                }
            }

            case 20: {
                int end = ParcelFieldReader.validateHeader(parcel);
                String status = null;
                String id = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != '\u0002') {
                        if (field != '\u0003') {
                            ParcelFieldReader.skipField(parcel, header);
                        } else {
                            id = ParcelFieldReader.readString(parcel, header);
                        }
                    } else {
                        status = ParcelFieldReader.readString(parcel, header);
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new TokenBindingInfo(status, id);
            }

            case 21: {
                String value = parcel.readString();
                try {
                    return BindingStatus.a(value);
                } catch (BindingStatusParseException e) {
                    throw new RuntimeException(e);
                }
            }

            case 22: {
                int end = ParcelFieldReader.validateHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        ParcelFieldReader.skipField(parcel, header);
                    } else {
                        flag = ParcelFieldReader.readBoolean(parcel, header);
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new UvmExtension(flag);
            }

            case 23: {
                String value = parcel.readString();
                try {
                    return UserVerificationPolicy.a(value);
                } catch (UserVerificationPolicyParseException e) {
                    throw new RuntimeException(e);
                }
            }

            case 24: {
                int end = ParcelFieldReader.validateHeader(parcel);
                ArrayList records = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        ParcelFieldReader.skipField(parcel, header);
                    } else {
                        records = ParcelFieldReader.readTypedList(parcel, header, UvmRecord.CREATOR);
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new UvmEntryList(records);
            }

            case 25: {
                int end = ParcelFieldReader.validateHeader(parcel);
                int method = 0;
                short first = 0;
                short second = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != '\u0001') {
                        if (field != '\u0002') {
                            if (field != '\u0003') {
                                ParcelFieldReader.skipField(parcel, header);
                            } else {
                                ParcelFieldReader.checkFieldSize(parcel, header, 4);
                                second = (short) parcel.readInt();
                            }
                        } else {
                            ParcelFieldReader.checkFieldSize(parcel, header, 4);
                            first = (short) parcel.readInt();
                        }
                    } else {
                        method = ParcelFieldReader.readInt(parcel, header);
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new UvmRecord(method, first, second);
            }

            case 26: {
                int end = ParcelFieldReader.validateHeader(parcel);
                UvmEntryList uvmEntries = null;
                PrfOutput prfOutput = null;
                CredPropsOutput credProps = null;
                DevicePublicKeyOutput devicePublicKey = null;
                String value = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != '\u0001') {
                        if (field != '\u0002') {
                            if (field != '\u0003') {
                                if (field != '\u0004') {
                                    if (field != '\u0005') {
                                        ParcelFieldReader.skipField(parcel, header);
                                    } else {
                                        value = ParcelFieldReader.readString(parcel, header);
                                    }
                                } else {
                                    devicePublicKey = (DevicePublicKeyOutput) ParcelFieldReader.readParcelable(parcel, header, DevicePublicKeyOutput.CREATOR);
                                }
                            } else {
                                credProps = (CredPropsOutput) ParcelFieldReader.readParcelable(parcel, header, CredPropsOutput.CREATOR);
                            }
                        } else {
                            prfOutput = (PrfOutput) ParcelFieldReader.readParcelable(parcel, header, PrfOutput.CREATOR);
                        }
                    } else {
                        uvmEntries = (UvmEntryList) ParcelFieldReader.readParcelable(parcel, header, UvmEntryList.CREATOR);
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new ExtensionOutputs(uvmEntries, prfOutput, credProps, devicePublicKey, value);
            }

            case 27: {
                int end = ParcelFieldReader.validateHeader(parcel);
                AppIdExtension appId = null;
                CableExtension cable = null;
                UvmExtension uvm = null;
                MultiAssertionExtension multiAssertion = null;
                SessionIdExtension sessionId = null;
                SilentVerificationExtension silentVerification = null;
                DevicePublicKeyExtension devicePublicKey = null;
                TunnelServerIdExtension tunnelServerId = null;
                ThirdPartyPaymentExtension thirdPartyPayment = null;
                PrfExtension prf = null;
                TxAuthSimpleExtension txAuthSimple = null;
                HmacSecretExtension hmacSecret = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            appId = (AppIdExtension) ParcelFieldReader.readParcelable(parcel, header, AppIdExtension.CREATOR);
                            break;
                        case '\u0003':
                            cable = (CableExtension) ParcelFieldReader.readParcelable(parcel, header, CableExtension.CREATOR);
                            break;
                        case '\u0004':
                            uvm = (UvmExtension) ParcelFieldReader.readParcelable(parcel, header, UvmExtension.CREATOR);
                            break;
                        case '\u0005':
                            multiAssertion = (MultiAssertionExtension) ParcelFieldReader.readParcelable(parcel, header, MultiAssertionExtension.CREATOR);
                            break;
                        case '\u0006':
                            sessionId = (SessionIdExtension) ParcelFieldReader.readParcelable(parcel, header, SessionIdExtension.CREATOR);
                            break;
                        case '\u0007':
                            silentVerification = (SilentVerificationExtension) ParcelFieldReader.readParcelable(parcel, header, SilentVerificationExtension.CREATOR);
                            break;
                        case '\b':
                            devicePublicKey = (DevicePublicKeyExtension) ParcelFieldReader.readParcelable(parcel, header, DevicePublicKeyExtension.CREATOR);
                            break;
                        case '\t':
                            tunnelServerId = (TunnelServerIdExtension) ParcelFieldReader.readParcelable(parcel, header, TunnelServerIdExtension.CREATOR);
                            break;
                        case '\n':
                            thirdPartyPayment = (ThirdPartyPaymentExtension) ParcelFieldReader.readParcelable(parcel, header, ThirdPartyPaymentExtension.CREATOR);
                            break;
                        case '\u000b':
                            prf = (PrfExtension) ParcelFieldReader.readParcelable(parcel, header, PrfExtension.CREATOR);
                            break;
                        case '\f':
                            txAuthSimple = (TxAuthSimpleExtension) ParcelFieldReader.readParcelable(parcel, header, TxAuthSimpleExtension.CREATOR);
                            break;
                        case '\r':
                            hmacSecret = (HmacSecretExtension) ParcelFieldReader.readParcelable(parcel, header, HmacSecretExtension.CREATOR);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new CredentialExtensions(appId, cable, uvm, multiAssertion, sessionId, silentVerification, devicePublicKey, tunnelServerId, thirdPartyPayment, prf, txAuthSimple, hmacSecret);
            }

            case 28: {
                int end = ParcelFieldReader.validateHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        ParcelFieldReader.skipField(parcel, header);
                    } else {
                        flag = ParcelFieldReader.readBoolean(parcel, header);
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new CredPropsOutput(flag);
            }

            default: {
                int end = ParcelFieldReader.validateHeader(parcel);
                byte[] first = null;
                byte[] second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != '\u0001') {
                        if (field != '\u0002') {
                            ParcelFieldReader.skipField(parcel, header);
                        } else {
                            second = ParcelFieldReader.readByteArray(parcel, header);
                        }
                    } else {
                        first = ParcelFieldReader.readByteArray(parcel, header);
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new PrfOutput(first == null ? null : ImmutableBytes.copyFrom(first.length, first), second != null ? ImmutableBytes.copyFrom(second.length, second) : null);
            }
        }
    }

    @Override public final Object[] newArray(int size) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return new CheckableSavedState[size];
            case 1:
                return new Transport[size];
            case 2:
                return new AuthenticatorAttachment[size];
            case 3:
                return new MultiAssertionExtension[size];
            case 4:
                return new SessionIdExtension[size];
            case 5:
                return new SilentVerificationExtension[size];
            case 6:
                return new ThirdPartyPaymentExtension[size];
            case 7:
                return new TunnelServerIdExtension[size];
            case 8:
                return new HmacSecretExtension[size];
            case 9:
                return new PrfExtension[size];
            case 10:
                return new CredentialCreationOptions[size];
            case 11:
                return new CredentialResult[size];
            case 12:
                return new CredentialDescriptor[size];
            case 13:
                return new CredentialParameters[size];
            case 14:
                return new RelyingPartyEntity[size];
            case 15:
                return new AttestationPreference[size];
            case 16:
                return new UserEntity[size];
            case 17:
                return new CredentialType[size];
            case 18:
                return new TxAuthSimpleExtension[size];
            case 19:
                return new ResidentKeyPolicy[size];
            case 20:
                return new TokenBindingInfo[size];
            case 21:
                return new BindingStatus[size];
            case 22:
                return new UvmExtension[size];
            case 23:
                return new UserVerificationPolicy[size];
            case 24:
                return new UvmEntryList[size];
            case 25:
                return new UvmRecord[size];
            case 26:
                return new ExtensionOutputs[size];
            case 27:
                return new CredentialExtensions[size];
            case 28:
                return new CredPropsOutput[size];
            default:
                return new PrfOutput[size];
        }
    }
}
