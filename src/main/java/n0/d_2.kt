package n0

import androidx.credentials.exceptions.GetCredentialCancellationException

typealias d_2 = GetCredentialCancellationException
