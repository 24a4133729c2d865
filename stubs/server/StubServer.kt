/*
 * A plain stand-in for the game server, not the game server itself. One small program on the JDK's
 * own HTTP server: each request path answers with the JSON document of the same name under
 * stubs/server/data/, GET and POST alike. Where the query carries page and size, it answers that
 * page of the document's list as {"total": <size of the list>, "items": [...]}. An unknown path is a 404.
 * A document's "password" is never answered: a request body carrying another password gets a 401.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

object StubServer {
    private val data = File("stubs/server/data")
    private var server: HttpServer? = null

    fun start(port: Int = 8080) {
        if (server != null) return
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { exchange -> exchange.use(::answer) }
            start()
        }
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun answer(exchange: HttpExchange) {
        val sent = String(exchange.requestBody.readBytes())
        val file = File(data, exchange.requestURI.path.trim('/') + ".json")
        val query = exchange.requestURI.query.orEmpty().split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
        val page = query["page"]?.toIntOrNull()
        val size = query["size"]?.toIntOrNull()
        var body = if (file.isFile) file.readText() else null
        if (body != null && page != null && size != null) {
            val list = JsonParser.parseString(body).asJsonArray
            val items = JsonArray().apply { list.drop((page - 1) * size).take(size).forEach(::add) }
            body = JsonObject().apply { addProperty("total", list.size()); add("items", items) }.toString()
        }
        var status = if (body == null) 404 else 200
        val record = body?.let(JsonParser::parseString)
        if (record is JsonObject && record.has("password")) {
            val password = record.remove("password")
            body = record.toString()
            if (sent.isNotEmpty() && JsonParser.parseString(sent).asJsonObject["password"].let { it != null && it != password }) {
                body = ""
                status = 401
            }
        }
        val bytes = body.orEmpty().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    @JvmStatic
    fun main(args: Array<String>) = start()
}
