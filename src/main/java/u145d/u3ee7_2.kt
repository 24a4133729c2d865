package u145d

typealias u3ee7_2 = controller.AppController
