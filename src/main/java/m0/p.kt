package m0

import androidx.credentials.GetCredentialResponse

typealias p = GetCredentialResponse
