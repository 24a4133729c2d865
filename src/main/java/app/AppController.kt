package app

typealias AppController = controller.AppController
