package repository

import javax.inject.Inject

typealias AuthRepository = auth.AuthRepository

class DeviceRepository @Inject constructor()
