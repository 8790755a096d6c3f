// Connector of GermanyTopologyJsTopology: draws the states of its map data with d3 and topojson, and
// sends a click on a state to the server as ongermanyClick("germany", name of the state).
window.net_pelnono_app_pos_backoffice_topologies_GermanyTopologyJsTopology = function() {
	var self = this;
	var element = this.getElement();
	this.onStateChange = function() {
		var state = this.getState();
		var topology = JSON.parse(state.jsonData);
		var width = parseInt(state.panelWidth, 10) || 600, height = parseInt(state.panelHeight, 10) || 400;
		var states = topojson.feature(topology, topology.objects.states);
		var projection = d3.geo.mercator().scale(1).translate([0, 0]);
		var path = d3.geo.path().projection(projection);
		var b = path.bounds(states), s = 0.95 / Math.max((b[1][0] - b[0][0]) / width, (b[1][1] - b[0][1]) / height);
		projection.scale(s).translate([(width - s * (b[1][0] + b[0][0])) / 2, (height - s * (b[1][1] + b[0][1])) / 2]);
		d3.select(element).selectAll("*").remove();
		d3.select(element).append("svg").attr("id", state.htmlTagId).attr("width", width).attr("height", height)
			.selectAll("path").data(states.features).enter().append("path")
			.attr("d", path).attr("class", "os-topology-state").style({ fill: "#c6d8e8", stroke: "#ffffff", cursor: "pointer" })
			.on("click", function(d) {
				self.ongermanyClick("germany", d.properties.name);
			})
			.append("title").text(function(d) {
				return d.properties.name;
			});
	};
};
