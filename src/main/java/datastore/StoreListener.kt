package datastore

import javax.inject.Inject

class StoreListener @Inject constructor()
