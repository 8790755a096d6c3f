// Connector of USATopologyJsTopology: draws the states of its map data with d3 and topojson, and
// sends a click on a state to the server as onusaClick("usa", name of the state).
window.net_pelnono_app_pos_backoffice_topologies_USATopologyJsTopology = function() {
	var self = this;
	var element = this.getElement();
	this.onStateChange = function() {
		var state = this.getState();
		var topology = JSON.parse(state.jsonData);
		var width = parseInt(state.panelWidth, 10) || 600, height = parseInt(state.panelHeight, 10) || 400;
		var states = topojson.feature(topology, topology.objects.states);
		var projection = d3.geo.albersUsa().scale(1070 * Math.min(width / 960, height / 500)).translate([width / 2, height / 2]);
		var path = d3.geo.path().projection(projection);
		d3.select(element).selectAll("*").remove();
		d3.select(element).append("svg").attr("id", state.htmlTagId).attr("width", width).attr("height", height)
			.selectAll("path").data(states.features).enter().append("path")
			.attr("d", path).attr("class", "os-topology-state").style({ fill: "#c6d8e8", stroke: "#ffffff", cursor: "pointer" })
			.on("click", function(d) {
				self.onusaClick("usa", d.properties.name);
			})
			.append("title").text(function(d) {
				return d.properties.name;
			});
	};
};
