package u405a

typealias u3a8a_2 = androidx.lifecycle.ViewModel
