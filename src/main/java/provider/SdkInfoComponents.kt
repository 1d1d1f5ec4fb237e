package provider

/** The components that give an SDK's info. */
interface SdkInfoComponents
