/*
 * Makes AppController in this package another name for controller.AppController.
 */
package support

typealias AppController = controller.AppController
