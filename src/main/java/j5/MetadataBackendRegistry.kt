package j5

import android.content.Context
import app.combined.CreationContextFactory

/**
 * The datatransport backend registry of an application context, whose backends are made with the
 * creation-context factory.
 */
class MetadataBackendRegistry(context: Context, creationContextFactory: CreationContextFactory)
