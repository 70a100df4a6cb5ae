package refresh.api;

public interface RefreshHeader extends RefreshComponent {
}
