/*
 * Declares a banner with an image and a link, and fetches the banner list.
 */
package bannerdata

import data.ApiRepository
import javax.inject.Inject

data class Banner(val image: String, val link: String)

class BannerStore @Inject constructor(val api: ApiRepository) {
    suspend fun banners() = api.get<List<Banner>>("banners")
}
