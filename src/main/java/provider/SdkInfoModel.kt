package provider

/** An SDK's info: its name, type and version as event parameters. */
class SdkInfoModel(val params: Map<String, Any?>)
