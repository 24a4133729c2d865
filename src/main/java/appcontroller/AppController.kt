/*
 * Makes controller.AppController reachable under this package's name.
 */
package appcontroller

typealias AppController = controller.AppController
