package backend

/** Runs the stand-in backend on the port in args[0] (default 8080) until the process is stopped. */
fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toInt() ?: 8080
    val backend = Backend(port).start()
    Runtime.getRuntime().addShutdownHook(Thread { backend.stop() })
    println(backend.root)
    Thread.currentThread().join()
}
