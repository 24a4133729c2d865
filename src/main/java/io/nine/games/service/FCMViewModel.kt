/*
 * Handles Firebase Cloud Messaging for navigation. When Firebase is enabled in AppConfig, creating
 * the model subscribes to a messaging topic and starts subscribeFcm. handleDynamicJump reads the
 * intent stored in navigationState and can start two independent navigations from it: a route
 * chosen by "jumpType" through navigateTo, and an activity chosen by "activityType" through
 * navigateActivity.
 */
package io.nine.games.service

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.messaging.FirebaseMessaging

import dagger.hilt.android.lifecycle.HiltViewModel

import io.nine.games.ui.new_navigation.ActivityRoute
import io.nine.games.ui.new_navigation.Route
import io.nine.games.ui.new_navigation.getRoute

import app.AppController

import config.AppConfig

import fcm.FCMNavigationState

import storage.LocalStore

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class FCMViewModel @Inject constructor(
    val appController: AppController,
    dataStore: LocalStore,
) : ViewModel() {

    val navigationState = FCMNavigationState()

    init {
        if (AppConfig.isFirebaseEnabled) {
            Log.d("FirebaseSubscribe", "firebaseSubscribe")
            // The completion listener is empty, so the result of the subscription is not checked.
            FirebaseMessaging.getInstance().subscribeToTopic("fcm12Android")
                .addOnCompleteListener { }
            viewModelScope.launch {
                subscribeFcm(this@FCMViewModel)
            }
        }

    }

    fun navigateTo(destination: Route) {
        // Each call starts its own coroutine, so several calls can be running at the same time.
        viewModelScope.launch {
            navigateToRoute(model = this@FCMViewModel, destination = destination)
        }
    }

    companion object {
        @JvmStatic
        fun handleDynamicJump(model: FCMViewModel) {
            val intent = model.navigationState.intent.value
            // With no stored intent, nothing happens.
            if (intent != null) {
                val jumpType = intent.getStringExtra("jumpType")
                val activityType = intent.getStringExtra("activityType")
                Log.d("FCMViewModel", "handleDynamicJump: ")

                // If jumpType names no known route, getRoute returns null and the default
                // ActivityRoute is used instead.
                if (jumpType != null) {
                    val route = getRoute(jumpType)
                    if (route != null) {
                        model.navigateTo(route)
                    } else {
                        model.navigateTo(ActivityRoute())
                    }
                }

                Log.d("FCMViewModel", "handleActivityNavigation: ")
                // This check does not depend on the jumpType branch, so an intent carrying both
                // extras triggers both navigations.
                if (activityType != null) {
                    Log.d("FCMViewModel", "handleActivityNavigation: 1")
                    // Runs in its own coroutine, separate from the one that navigateTo starts.
                    model.viewModelScope.launch {
                        navigateActivity(model = model, activityType = activityType)
                    }
                }
            }
        }
    }
}
