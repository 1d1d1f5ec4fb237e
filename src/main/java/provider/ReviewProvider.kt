package provider

import android.os.IInterface

// Interface descriptor: ru.vk.store.provider.review.ReviewProvider

interface ReviewProvider : IInterface
