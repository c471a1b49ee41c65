package nftserver;

/** Part of the server stand-in (see NftServer): the endpoints of the mine and settings: profile, phone, passwords, WeChat binding, 3D space, real-name, help, feedback. */
final class MineRoutes {

    private final NftServer server;

    MineRoutes(NftServer server) {
        this.server = server;
    }
}
