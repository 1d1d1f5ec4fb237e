package m0

import androidx.credentials.CustomCredential

typealias m_2 = CustomCredential
