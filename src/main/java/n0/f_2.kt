package n0

import androidx.credentials.exceptions.GetCredentialException

typealias f_2 = GetCredentialException
