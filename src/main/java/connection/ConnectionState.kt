package connection

enum class ConnectionState { NotChecked, CONNECTED, FAILED }
