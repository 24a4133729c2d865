package user

typealias UserRepository = repository.UserRepository
