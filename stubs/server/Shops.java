/*
 * Part of the backend stand-in (see BackendServer): the shop's endpoints (business/api/shop/, goods/ freight, shop details and visitors, report/ operating reports).
 */
package server;

import java.util.Map;

/**
 * The shop's endpoints (business/api/shop/, goods/ freight, shop details and visitors, report/ operating reports)
 */
final class Shops {

    private Shops() {
    }

    static void register(Map<String, BackendServer.Endpoint> endpoints) {
    }
}
