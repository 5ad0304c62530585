/*
 * Stand-in for the school's API server, which can't be had here: a small HTTP server on 127.0.0.1
 * that answers the app's binder and attendance-permission requests from school-api.json beside it.
 * An item answers a request when each of its fields other than ID and Name equals the request's
 * parameter of that name.
 */
package com.prineren.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class SchoolApiServer(dataFile: File = File("stubs/school-api.json")) : AutoCloseable {
    private val data = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val baseUrl: String
        get() = "http://127.0.0.1:${server.address.port}/"

    init {
        // POST api/Binder/{mode} with the params as a JSON body: that mode's matching items.
        server.createContext("/api/Binder/") { exchange ->
            val body = JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject
            val params = body.entrySet().associate { it.key to it.value.asString }
            respond(exchange, "Data", matching(exchange.requestURI.path.substringAfterLast('/'), params))
        }
        // GET with the user, class and section in the query: the permissions the data gives them.
        server.createContext("/api/Attendance/ClassSectionPermission") { exchange ->
            val params = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
            }
            respond(exchange, "Permissions", matching("Permissions", params))
        }
        server.start()
    }

    private fun matching(list: String, params: Map<String, String>) = JsonArray().apply {
        data.getAsJsonArray(list)?.map { it.asJsonObject }
            ?.filter { item -> item.keySet().all { it == "ID" || it == "Name" || item[it].asString == params[it] } }
            ?.forEach { add(it) }
    }

    private fun respond(exchange: HttpExchange, key: String, items: JsonArray) {
        val body = JsonObject().apply { add(key, items) }.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    override fun close() = server.stop(0)
}
