/*
 * Turns FCMViewModel's intent state into navigation. subscribeFcm runs handleDynamicJump for each
 * new intent, and the two helpers send the app controller to a route or to an activity dialog.
 */
package io.nine.games.service

import androidx.compose.runtime.snapshotFlow
import io.nine.games.ui.new_navigation.ActivityRoute
import io.nine.games.ui.new_navigation.Route

/**
 * snapshotFlow emits the current intent first, even null, and after that only when the value
 * changes.
 */
suspend fun subscribeFcm(model: FCMViewModel) =
    snapshotFlow { model.navigationState.intent.value }.collect { FCMViewModel.handleDynamicJump(model) }

fun navigateToRoute(model: FCMViewModel, destination: Route) = model.appController.navigate(destination)

fun navigateActivity(model: FCMViewModel, activityType: String) = model.appController.navigate(ActivityRoute(activityType))
